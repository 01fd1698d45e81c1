package com.zenvovel.ads

/** Builds an [IdentityResult] from the given cell identity, or null if that fails. */
internal object IdentityResolver {

    /**
     * Any failure wrapping the identity or reading its cell ID yields null.
     */
    fun resolveIdentity(identity: Any): IdentityResult? = runCatching {
        val wrapper = CellIdentityWrapper(identity)
        IdentityResult(
            cellId = wrapper.cellId,
        )
    }.getOrNull()

}
