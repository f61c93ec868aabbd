package es.raldalor.raldalor;

import java.nio.charset.StandardCharsets;

/**
 * Sends command strings to the controller: each string goes out as its UTF-8 bytes through
 * BLEController.sendData, which writes nothing while no link is up.
 */
public class RemoteControl {

    private final BLEController bleController;

    public RemoteControl(BLEController bleController) {
        this.bleController = bleController;
    }

    public void SendDataToWrite(String data) {
        bleController.sendData(data.getBytes(StandardCharsets.UTF_8));
    }
}
