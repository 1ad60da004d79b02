package cz.o2.smartbox.login.login.ui

import androidx.compose.material.o3_2
import androidx.compose.material.r6_2
import com.google.android.gms.internal.firebase_auth_api.k4_2
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.login.viewmodel.LoginViewState
import k0.i_2
import k0.k1_2
import r0.b_2
import u.w_2
import x.d1_2
import x.n1_2

object `ComposableSingletons$LoginScreenKt` {
	internal val lambda_1: Function3<n1_2, i_2, Int, Unit> =
		b_2.c(
			803006469,
			{ _: n1_2, composer: i_2, changed: Int ->
				if ((changed and 0x51) == 0x10 && composer.r()) {
					composer.x()
				} else {
					r6_2.b(
						w_2.c(R.string.login_button_company, composer),
						null,
						0.toLong(),
						0.toLong(),
						null,
						null,
						null,
						0.toLong(),
						null,
						null,
						0.toLong(),
						0,
						false,
						0,
						0,
						null,
						null,
						composer,
						0,
						0,
						131070
					)
				}
			},
			false
		)
	internal val lambda_2: Function3<n1_2, i_2, Int, Unit> =
		b_2.c(
			-62779170,
			{ _: n1_2, composer: i_2, changed: Int ->
				if ((changed and 0x51) == 0x10 && composer.r()) {
					composer.x()
				} else {
					r6_2.b(
						w_2.c(R.string.general_button_cancel, composer),
						null,
						0.toLong(),
						0.toLong(),
						null,
						null,
						null,
						0.toLong(),
						null,
						null,
						0.toLong(),
						0,
						false,
						0,
						0,
						null,
						null,
						composer,
						0,
						0,
						131070
					)
				}
			},
			false
		)
	internal val lambda_3: Function3<n1_2, i_2, Int, Unit> =
		b_2.c(
			1945793519,
			{ _: n1_2, composer: i_2, changed: Int ->
				if ((changed and 0x51) == 0x10 && composer.r()) {
					composer.x()
				} else {
					r6_2.b(
						w_2.c(R.string.login_create_o2id_button_call, composer),
						null,
						0.toLong(),
						0.toLong(),
						null,
						null,
						null,
						0.toLong(),
						null,
						null,
						0.toLong(),
						0,
						false,
						0,
						0,
						null,
						null,
						composer,
						0,
						0,
						131070
					)
				}
			},
			false
		)

	// Login screen content backed by locally remembered email and password state.
	internal val lambda_4: Function3<d1_2, i_2, Int, Unit> =
		b_2.c(
			1092526293,
			{ _: d1_2, composer: i_2, changed: Int ->
				if ((changed and 0x51) == 0x10 && composer.r()) {
					composer.x()
				} else {
					val empty = i_2.a_2.a

					composer.e(-492369756)
					var rememberedEmail = composer.f()
					// The slot holds the empty marker only on first composition; later
					// recompositions reuse the stored state so typed text survives.
					if (rememberedEmail === empty) {
						rememberedEmail = k4_2.e("")
						composer.A(rememberedEmail)
					}
					composer.E()
					// The same group key is used for both slots; the order of these remember
					// blocks fixes which stored state each one reads back, so reordering them
					// swaps email and password.
					val email = rememberedEmail as k1_2<String>

					composer.e(-492369756)
					var rememberedPassword = composer.f()
					if (rememberedPassword === empty) {
						rememberedPassword = k4_2.e("")
						composer.A(rememberedPassword)
					}
					composer.E()
					val password = rememberedPassword as k1_2<String>

					// The view state is rebuilt on every recomposition from the current field
					// values, with the login button always enabled.
					val viewState: LoginViewState =
						LoginViewState(
							email = email.value,
							password = password.value,
							isLoginButtonEnabled = true
						)

					composer.e(1157296644)
					val emailChanged = composer.H(email)
					var onEmailChange = composer.f()
					// The callback is rebuilt when the email state object changes or on first
					// composition; otherwise the stored lambda is reused so the content sees a
					// stable instance.
					if (emailChanged || onEmailChange === empty) {
						onEmailChange = { it: String -> email.value = it }
						composer.A(onEmailChange)
					}
					composer.E()

					composer.e(1157296644)
					val passwordChanged = composer.H(password)
					var onPasswordChange = composer.f()
					if (passwordChanged || onPasswordChange === empty) {
						onPasswordChange = { it: String -> password.value = it }
						composer.A(onPasswordChange)
					}
					composer.E()

					// The remaining actions are no-op lambdas, so only email and password input
					// has any effect here.
					LoginScreenContent(
						viewState,
						onEmailChange as Function1<String, Unit>,
						onPasswordChange as Function1<String, Unit>,
						{},
						{},
						{},
						{},
						{},
						composer,
						14380032
					)
				}
			},
			false
		)
	internal val lambda_5: Function2<i_2, Int, Unit> =
		b_2.c(
			-528769581,
			{ composer: i_2, changed: Int ->
				if ((changed and 0x0B) == 0x02 && composer.r()) {
					composer.x()
				} else {
					// The login content lambda is passed in as the content slot of this container.
					o3_2.a(
						null,
						null,
						null,
						null,
						null,
						null,
						0,
						false,
						null,
						false,
						null,
						0f,
						0.toLong(),
						0.toLong(),
						0.toLong(),
						0.toLong(),
						0.toLong(),
						lambda_4,
						composer,
						0,
						12582912,
						131071
					)
				}
			},
			false
		)
}
