@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractBuilder : ContractDsl {
    /**
     * Returns a conditional effect builder for the given boolean condition.
     */
    @ExperimentalContracts
    @kotlin.internal.ContractsDsl
    public fun returns(value: Boolean): ConditionalEffectBuilder
}
