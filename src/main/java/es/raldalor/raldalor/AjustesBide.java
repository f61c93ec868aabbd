/*
 * Reads five stored settings from the given SharedPreferences into static fields and forwards each
 * recognised value to RemoteControl.SendDataToWrite. The order is fixed: temperaturaAsiento,
 * secadoPosicion, temperaturaAgua, presionLavado, then posicionCanula, with a 500 ms pause after
 * each of the first four. A value outside a setting's recognised set sends nothing for that
 * setting. An exception stops the remaining sends and is only logged.
 */
package es.raldalor.raldalor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Has only static state and a static method, so it is used without creating instances.
 */
public class AjustesBide {

    /**
     * Keys under which setPreferencias looks up the five settings; values must be stored under
     * these exact strings to be found.
     */
    public static final String TEMPERATURA_ASIENTO = "temp_asiento";
    public static final String POSICION_SECADO= "secado_posicon";
    public static final String TEMPERATURA_AGUA = "temp_agua";
    public static final String PRESION_LAVADO = "presion_lavado";
    public static final String POSICION_CANULA ="posicion_canula";


    /**
     * Last values read by setPreferencias, shared by every caller in the process; they stay null
     * until the first call and are overwritten on each call.
     */
    public static String temperaturaAsiento;
    public static String secadoPosicion;
    public static String temperaturaAgua;
    public static String presionLavado;
    public static String posicionCanula;



    /**
     * Blocks the calling thread for at least 2 s in total (four 500 ms pauses), so a call on the
     * UI thread freezes the UI for that long.
     */
    public static void setPreferencias(SharedPreferences sharedPref, Context context,RemoteControl remoteControlInstance){

        Log.i("[BLE]", "AjsutesBide: " + "setPreferencias");

        try {
            // Defaults apply when a key is absent: "calc_0" and "secado_pos_0" are recognised
            // below and get sent, but the default for the last three settings matches none of
            // their branches, so nothing is sent for them.
            temperaturaAsiento = sharedPref.getString(TEMPERATURA_ASIENTO, "calc_0");
            secadoPosicion= sharedPref.getString(POSICION_SECADO, "secado_pos_0");
            temperaturaAgua = sharedPref.getString(TEMPERATURA_AGUA, "vaciado_cuando_levanta0");
            presionLavado = sharedPref.getString(PRESION_LAVADO, "vaciado_cuando_levanta0");
            posicionCanula = sharedPref.getString(POSICION_CANULA, "vaciado_cuando_levanta0");

            // Only the four listed values are forwarded; a stored "calc_45", for example, matches
            // no branch, so no command is sent for this setting, but the pause below still runs.
            if (temperaturaAsiento.equals("calc_0")) {
                temperaturaAsiento = "calc_0";
                remoteControlInstance.SendDataToWrite(temperaturaAsiento);

            } else if (temperaturaAsiento.equals("calc_30")) {
                temperaturaAsiento = "calc_30";
                remoteControlInstance.SendDataToWrite(temperaturaAsiento);

            } else if (temperaturaAsiento.equals("calc_35")) {
                temperaturaAsiento = "calc_35";
                remoteControlInstance.SendDataToWrite(temperaturaAsiento);

            } else if (temperaturaAsiento.equals("calc_40")) {
                temperaturaAsiento = "calc_40";
                remoteControlInstance.SendDataToWrite(temperaturaAsiento);
            }

            // Spaces consecutive commands 500 ms apart; an InterruptedException only cuts this
            // pause short and the next setting is still sent.
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            if (secadoPosicion.equals("secado_pos_0")) {
                remoteControlInstance.SendDataToWrite("secado_pos_0");

            } else if (secadoPosicion.equals("secado_pos_1")) {
                remoteControlInstance.SendDataToWrite("secado_pos_1");

            } else if (secadoPosicion.equals("secado_pos_2")) {
                remoteControlInstance.SendDataToWrite("secado_pos_2");

            } else if (secadoPosicion.equals("secado_pos_3")) {
                remoteControlInstance.SendDataToWrite("secado_pos_3");
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            if (temperaturaAgua.equals("temp_agua_0")) {
                remoteControlInstance.SendDataToWrite("temp_agua_0");

            } else if (temperaturaAgua.equals("temp_agua_33")) {
                remoteControlInstance.SendDataToWrite("temp_agua_33");

            } else if (temperaturaAgua.equals("temp_agua_37")) {
                remoteControlInstance.SendDataToWrite("temp_agua_37");

            } else if (temperaturaAgua.equals("temp_agua_40")) {
                remoteControlInstance.SendDataToWrite("temp_agua_40");
            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            // Only pos_1 to pos_3 are recognised here; there is no pos_0 value for this setting.
            if (presionLavado.equals("presion_lavado_pos_1")) {
                remoteControlInstance.SendDataToWrite("presion_lavado_pos_1");
            } else if (presionLavado.equals("presion_lavado_pos_2")) {
                remoteControlInstance.SendDataToWrite("presion_lavado_pos_2");

            } else if (presionLavado.equals("presion_lavado_pos_3")) {
                remoteControlInstance.SendDataToWrite("presion_lavado_pos_3");

            }

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            // Five positions, pos_1 to pos_5, are recognised; this is the last command, so no
            // pause follows it.
            if (posicionCanula.equals("posicion_canula_pos_1")) {
                remoteControlInstance.SendDataToWrite("posicion_canula_pos_1");

            } else if (posicionCanula.equals("posicion_canula_pos_2")) {
                remoteControlInstance.SendDataToWrite("posicion_canula_pos_2");

            } else if (posicionCanula.equals("posicion_canula_pos_3")) {
                remoteControlInstance.SendDataToWrite("posicion_canula_pos_3");

            } else if (posicionCanula.equals("posicion_canula_pos_4")) {
                remoteControlInstance.SendDataToWrite("posicion_canula_pos_4");

            } else if (posicionCanula.equals("posicion_canula_pos_5")) {
                remoteControlInstance.SendDataToWrite("posicion_canula_pos_5");

            }

        } catch (Exception e) {
            // Commands already sent before the exception stay sent; only the remaining settings
            // are skipped.
            Log.d("[BLE]", e.getMessage());
        }

    }

}
