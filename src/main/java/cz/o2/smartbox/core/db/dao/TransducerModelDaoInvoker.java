/*
 * Packages a TransducerModelDao_Impl, a gateway id and a list of entities as a Kotlin one-argument
 * function, so calling invoke with a coroutine Continuation passes all three to the static
 * insertMappedModelsInTransaction and returns whatever it returns.
 */
package cz.o2.smartbox.core.db.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransducerModelDaoInvoker implements Function1 {
    public final TransducerModelDao_Impl transducerDao;

    public final List entities;

    public final String gatewayId;

    public TransducerModelDaoInvoker(TransducerModelDao_Impl transducerDao, List entities, String gatewayId) {
        this.transducerDao = transducerDao;
        this.gatewayId = gatewayId;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object argument) {
        // The cast throws ClassCastException for any argument that is not a Continuation.
        Continuation continuation = (Continuation) argument;
        return TransducerModelDao_Impl.insertMappedModelsInTransaction(
            this.transducerDao,
            this.gatewayId,
            this.entities,
            continuation
        );
    }
}
