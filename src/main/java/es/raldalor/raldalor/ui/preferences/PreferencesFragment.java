/*
 * Inflates the settings_activity layout as this fragment's view and binds a PreferencesViewModel
 * scoped to the fragment.
 */
package es.raldalor.raldalor.ui.preferences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raldalor.raldalor.R;

public class PreferencesFragment extends Fragment {

        private PreferencesViewModel preferencesViewModel;


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            preferencesViewModel =
                    new ViewModelProvider(this).get(PreferencesViewModel.class);
            // attachToRoot is false because the fragment manager attaches the returned view to
            // container itself.
            View root = inflater.inflate(R.layout.settings_activity, container, false);


            return root;
        }
}
