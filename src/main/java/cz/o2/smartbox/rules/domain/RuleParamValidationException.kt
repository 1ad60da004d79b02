package cz.o2.smartbox.rules.domain

/**
 * Thrown when a rule parameter is not filled correctly.
 *
 * @param paramName Name of the invalid parameter.
 */
class RuleParamValidationException(val paramName: String) : Exception() {
    /**
     * The message is built on each read from paramName, so it always names the failing parameter.
     */
    override val message: String
        get() = "Parameter ${paramName} is not filled correctly"
}
