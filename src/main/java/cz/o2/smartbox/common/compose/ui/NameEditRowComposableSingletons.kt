package cz.o2.smartbox.common.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NameEditRowKt` {
    /**
     * Lists every ChangeNameState in one column with a hardcoded Czech sample name, so each
     * state's look can be compared side by side.
     */
    internal val lambda_1: @Composable (PaddingValues) -> Unit = { _ ->
        Column {
            NameEditRow("jméno", ChangeNameState.IDLE, { }, { })
            NameEditRow("jméno", ChangeNameState.LOADING, { }, { })
            NameEditRow("jméno", ChangeNameState.SUCCESS, { }, { })
            NameEditRow("jméno", ChangeNameState.ERROR, { }, { })
            NameEditRow("jméno", ChangeNameState.CHANGED, { }, { })
        }
    }

    internal val lambda_2: @Composable () -> Unit = {
        Scaffold(
            content = lambda_1,
        )
    }
}
