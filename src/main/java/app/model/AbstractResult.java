package app.model;

import core.TypedResult;

/**
 * Abstract typed base that adds nothing to TypedResult.
 */
public abstract class AbstractResult<T> extends TypedResult<T> {
}
