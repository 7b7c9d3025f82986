// Stand-in for lifecycle's anonymous factory of SavedStateHandlesVM (renamed): creates the view model
// that holds the SavedStateHandles of an owner.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class O_2 implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return modelClass.cast(new SavedStateHandlesVM());
    }
}
