/*
 * Holds a fixed list of model and brand pairs and checks whether the running device matches one of
 * them. knownDevices builds the list, and isKnownDevice walks it, comparing each entry with
 * Build.MODEL and Build.BRAND and returning at the first match.
 */
package app.ripple.device;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class KnownDevice {
  public String model;
  public String brand;

  public KnownDevice(String model, String brand) {
    this.model = model;
    this.brand = brand;
  }

  /**
   * A new list is built on every call, so a caller can change the result without affecting later
   * calls.
   */
  public static List<KnownDevice> knownDevices() {
    List<KnownDevice> knownDevices = new ArrayList<>();
    knownDevices.add(new KnownDevice("A5", "X-BO"));
    knownDevices.add(new KnownDevice("SM-J700F", "samsung"));
    knownDevices.add(new KnownDevice("Ilium X210", "LANIX"));
    knownDevices.add(new KnownDevice("C5", "C5"));
    knownDevices.add(new KnownDevice("Max 1", "X-BO"));
    knownDevices.add(new KnownDevice("W2", "W2"));
    knownDevices.add(new KnownDevice("D6503", "Sony"));
    knownDevices.add(new KnownDevice("R3", "R3"));
    knownDevices.add(new KnownDevice("S910", "S910"));
    knownDevices.add(new KnownDevice("K1", "K1"));
    knownDevices.add(new KnownDevice("8X", "8X"));
    knownDevices.add(new KnownDevice("G5", "DCHS"));
    knownDevices.add(new KnownDevice("MotoG3", "motorola"));
    knownDevices.add(new KnownDevice("SM-J111F", "samsung"));
    knownDevices.add(new KnownDevice("D6502", "Sony"));
    // The same model can appear under different brands; a match needs both fields, so each pair
    // counts separately.
    knownDevices.add(new KnownDevice("W2", "MOVIC"));
    knownDevices.add(new KnownDevice("A7", "A7"));
    knownDevices.add(new KnownDevice("SM-N750", "samsung"));
    knownDevices.add(new KnownDevice("Z981", "ZTE"));
    knownDevices.add(new KnownDevice("PGN528", "condor"));
    // An identical pair appears above; the repeat changes no result because the search stops at
    // the first match.
    knownDevices.add(new KnownDevice("S910", "S910"));
    knownDevices.add(new KnownDevice("TECNO-L5", "TECNO"));
    knownDevices.add(new KnownDevice("LS-5015", "LYF"));
    knownDevices.add(new KnownDevice("R2", "R2"));
    knownDevices.add(new KnownDevice("C3", "ZOPO"));
    knownDevices.add(new KnownDevice("Caryota 4", "MIVO"));
    knownDevices.add(new KnownDevice("XONE_5_5", "X-ONE"));
    knownDevices.add(new KnownDevice("S8 Pro", "S8 Pro"));

    return knownDevices;
  }

  /** Whether the current device's model and brand match an entry of the list. */
  public static boolean isKnownDevice() {
    final String MODEL = Build.MODEL;
    final String BRAND = Build.BRAND;

    for (KnownDevice knownDevice : KnownDevice.knownDevices()) {
      // Both comparisons ignore case. Every entry is built from literals, so neither field is
      // null, and a null Build value gives false from equalsIgnoreCase.
      if (knownDevice.model.equalsIgnoreCase(MODEL)
          && knownDevice.brand.equalsIgnoreCase(BRAND)) {
        return true;
      }
    }
    return false;
  }
}
