/*
 * Fragment that keeps a single Listener; each setListener call replaces the previous one.
 */
package es.raldalor.raldalor;

import androidx.fragment.app.Fragment;

public class ButtonsFragment extends Fragment {


    public interface Listener {
        void EnableButtons(Boolean enabled);

    }
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;

    }

}
