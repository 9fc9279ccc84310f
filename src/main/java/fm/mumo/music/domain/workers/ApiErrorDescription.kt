/*
 * Closed set of singleton error kinds, each with a fixed display text, so a when over them needs
 * no else branch.
 */
package fm.mumo.music.domain.workers

sealed class ApiErrorDescription(val description:String) {

    object InvalidData : ApiErrorDescription("Dados inválidos")
    object SuspendedAccount : ApiErrorDescription("Conta suspensa")
    object CouponExpired : ApiErrorDescription("Cupom expirou")
    object InactiveNumber : ApiErrorDescription("Número inativo")
    object Unknown : ApiErrorDescription("Desconhecido")
}
