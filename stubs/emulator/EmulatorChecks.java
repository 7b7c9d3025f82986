// Stand-in for the safe_device Flutter plugin's emulator artefact lists: files, drivers, properties, devices and
// sockets that only an emulator has; a list matches when one of its paths exists on this device.
package emulator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class EmulatorChecks {
  public static final ArrayList<String> qemuFiles = new ArrayList<>(Arrays.asList(
      "/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace", "/system/bin/qemu-props"));
  public static final ArrayList<String> qemuDrivers = new ArrayList<>(Arrays.asList(
      "/dev/goldfish_pipe", "/dev/goldfish_events"));
  public static final ArrayList<String> qemuProps = new ArrayList<>(Arrays.asList(
      "/init.goldfish.rc", "/init.ranchu.rc", "/ueventd.ranchu.rc"));
  public static final ArrayList<String> qemuDevices = new ArrayList<>(Arrays.asList(
      "/dev/qemu_pipe", "/dev/qemu_trace"));
  public static final ArrayList<String> qemuSockets = new ArrayList<>(Arrays.asList(
      "/dev/socket/qemud", "/dev/socket/genyd", "/dev/socket/baseband_genyd"));

  private EmulatorChecks() {}

  public static boolean matchesAny(ArrayList<String> paths) {
    for (String path : paths) {
      if (new File(path).exists()) {
        return true;
      }
    }
    return false;
  }
}
