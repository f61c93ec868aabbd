/*
 * Inflates the connect screen layout and binds a ConnectViewModel to this fragment, writing info
 * lines under the "[BLE]" tag through the hosting activity.
 */
package es.raldalor.raldalor.ui.connect;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raldalor.raldalor.R;

public class ConnectFragment extends Fragment implements View.OnClickListener {

    private ConnectViewModel connectViewModel;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back across configuration changes.
        connectViewModel =
                new ViewModelProvider(this).get(ConnectViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_connect, container, false);

        return root;
    }

    @Override
    public void onClick(View v) {

    }


    private void log(final String text){
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Log.i("[BLE]", "Text: " + text);
            }
        });
    }

}
