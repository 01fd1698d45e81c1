package com.seldetia.ui.viewmodels;

import unnamed.FieldInjector;

public final class HomeViewModel_MembersInjector implements FieldInjector {
    /**
     * Sets the field directly; the factory calls this right after construction.
     */
    public static void injectIsAdFree(HomeViewModel instance, boolean isAdFree) {
        instance.isAdFree = isAdFree;
    }
}
