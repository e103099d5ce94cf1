/*
 * Creates view models by reflection through their no-argument constructor, so ViewModelProvider
 * can build ViewModel subclasses that declare no custom factory.
 */
package talrevia;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // Requires an accessible no-arg constructor. Otherwise the stack trace is printed and
            // null is returned to the provider.
            return modelClass.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ViewModel create(
            Class modelClass,
            CreationExtras extras
    ) {
        // The extras are ignored, and creation goes through the same reflective path.
        return create(modelClass);
    }
}
