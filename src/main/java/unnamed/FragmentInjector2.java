package unnamed;

import dagger.android.a;

public interface FragmentInjector2 extends a {}
