/*
 * Writes the injected isAdFree flag onto a HomeViewModel that has already been built.
 */
package com.seldetia.ui.viewmodels;

import unnamed.Injectable2;

public final class HomeViewModel_MembersInjector implements Injectable2 {
    public static void injectIsAdFree(HomeViewModel instance, boolean isAdFree) {
        instance.isAdFree = isAdFree;
    }
}
