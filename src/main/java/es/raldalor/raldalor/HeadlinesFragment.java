/*
 * List fragment that declares the listener interface BLEController uses to report found devices,
 * connections and disconnections, and keeps one such listener.
 */
package es.raldalor.raldalor;

import androidx.fragment.app.ListFragment;

public class HeadlinesFragment extends ListFragment {


    public interface BLEControllerListener {
        void BLEDeviceFound(String name, String address);
        void BLEControllerConnected();
        void BLEControllerDisconnected();

    }

    BLEControllerListener callback;

    public void setBLEControllerListener(BLEControllerListener listener) {
        this.callback = listener;
    }

}
