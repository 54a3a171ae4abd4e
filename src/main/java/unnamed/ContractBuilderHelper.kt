/*
 * Subclasses SimpleContractBuilderImpl, adding no members, behind a private constructor.
 */
package unnamed

import kotlin.contracts.ExperimentalContracts

@OptIn(ExperimentalContracts::class)
class ContractBuilderHelper private constructor() : SimpleContractBuilderImpl() {

}
