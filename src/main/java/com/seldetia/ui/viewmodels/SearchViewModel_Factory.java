/*
 * Dagger factory for SearchViewModel: get() casts the ApiService from dataSourceProvider and
 * passes it to newInstance, which can also build one directly.
 */
package com.seldetia.ui.viewmodels;

import unnamed.ApiService;
import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Factory {
  public Provider dataSourceProvider;

  @Override
  public SearchViewModel get() {
    return newInstance((ApiService) dataSourceProvider.get());
  }

  public static SearchViewModel newInstance(ApiService dataSource) {
    return new SearchViewModel(dataSource);
  }
}
