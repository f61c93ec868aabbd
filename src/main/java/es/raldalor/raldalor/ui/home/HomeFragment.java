/*
 * Builds the home screen of control buttons and turns each tap into a named command string sent
 * through RemoteControl. onCreateView gets a BLEController for the hosting activity, wraps it in a
 * RemoteControl, then looks up each button and registers this fragment as its click listener.
 * onClick maps the clicked view's id to a command, logs a label and passes the command to
 * SendDataToWrite. The settings button instead opens SettingsActivity. remoteControl must be set
 * in onCreateView before any click arrives.
 */
package es.raldalor.raldalor.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raldalor.raldalor.R;

import es.raldalor.raldalor.BLEController;
import es.raldalor.raldalor.RemoteControl;
import es.raldalor.raldalor.SettingsActivity;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private HomeViewModel homeViewModel;

    //Declaracion de los Botones
    private ImageButton subirtapa;
    private ImageButton bajartapa;
    private ImageButton mujereslaban;
    private ImageButton niñoslaban;
    private ImageButton enjuague;
    private ImageButton lenjuague;
    private ImageButton paroButton;
    private ImageButton luz;
    private ImageButton ajustes;
    private ImageButton secadorButton;
    private Button buscar;

    private boolean isAlive = false;
    private RemoteControl remoteControl;
    private BLEController bleController;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);


        // Created before any listener is registered, so every click that onClick handles finds
        // remoteControl already set.
        bleController = BLEController.getInstance(getActivity());
        remoteControl = new RemoteControl(bleController);
        // Each lookup needs its id to exist in fragment_home; otherwise findViewById returns null
        // and setOnClickListener throws.
        subirtapa = root.findViewById(R.id.subirtapa);
        subirtapa.setOnClickListener(this);

        bajartapa = root.findViewById(R.id.bajartapa);
        bajartapa.setOnClickListener(this);

        mujereslaban = root.findViewById(R.id.mujereslaban);
        mujereslaban.setOnClickListener(this);

        niñoslaban = root.findViewById(R.id.niñoslaban);
        niñoslaban.setOnClickListener(this);

        luz = root.findViewById(R.id.luz);
        luz.setOnClickListener(this);

        lenjuague = root.findViewById(R.id.lenjuague);
        lenjuague.setOnClickListener(this);

        enjuague = root.findViewById(R.id.enjuague);
        enjuague.setOnClickListener(this);

        paroButton = root.findViewById(R.id.paro);
        paroButton.setOnClickListener(this);

        secadorButton = root.findViewById(R.id.secador);
        secadorButton.setOnClickListener(this);

        // Registered like the other buttons, but onClick opens an activity for it instead of
        // sending a command.
        ajustes = root.findViewById(R.id.ajustes);
        ajustes.setOnClickListener(this);
        return root;
    }
    public void onClick(View view) {
        // Ids are compared one by one in an if-else chain; an id that matches no branch does
        // nothing.
        int viewId = view.getId();

        if(viewId == R.id.subirtapa) {
            log("Abrir Tapa");
            // The command is the button's id name as a plain string; for example, tapping
            // subirtapa sends "subirtapa".
            remoteControl.SendDataToWrite("subirtapa");
        } else if (viewId == R.id.bajartapa){
            log("Cerrar Tapa");
            remoteControl.SendDataToWrite("bajartapa");
        } else if (viewId == R.id.mujereslaban){
            log("Mujeres Laban");
            remoteControl.SendDataToWrite("mujereslaban");
        } else if (viewId == R.id.niñoslaban){
            log("Niños Laban");
            remoteControl.SendDataToWrite("niñoslaban");
        } else if (viewId == R.id.lenjuague){
            log("Light Enjuague");
            remoteControl.SendDataToWrite("lenjuague");
        } else if (viewId == R.id.enjuague){
            log("Enjuague");
            remoteControl.SendDataToWrite("enjuague");
        } else if (viewId == R.id.paro){
            log("Paro");
            remoteControl.SendDataToWrite("paro");
        } else if (viewId == R.id.secador){
            log("Secardor");
            remoteControl.SendDataToWrite("secador");
        } else if (viewId == R.id.luz){
            log("Luz");
            remoteControl.SendDataToWrite("luz");
        } else if (viewId == R.id.ajustes){
            log("Ajustes");
            // This is the only branch that sends no command; it starts SettingsActivity with an
            // explicit intent built from the hosting activity.
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        }
    }

    /**
     * Posts the Log.i call to the hosting activity's UI thread. getActivity() is null once the
     * fragment is detached, so call it only while the fragment is attached.
     */
    private void log(final String text){
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Log.i("[BLE]", "Text: " + text);
            }
        });
    }

}
