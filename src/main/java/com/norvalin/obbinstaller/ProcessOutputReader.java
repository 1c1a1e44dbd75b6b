/*
 * A background thread that runs two decoded shell commands and relays each line of the second
 * command's output through InstallManager broadcasts. It sets InstallManager.running first;
 * clearing that flag elsewhere stops the relay and destroys the process. When the output ends
 * normally, it broadcasts a decoded message and calls InstallManager.startWorker. Any exception is
 * broadcast as its text.
 */
package com.norvalin.obbinstaller;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import static unnamed.StringDecoder.decode;

class ProcessOutputReader extends Thread {

    @Override
    public void run() {
        InstallManager.running = true;
        try {
            // The first command's process is neither read nor waited on.
            Runtime.getRuntime().exec(decode(""));
            Process p = Runtime.getRuntime().exec(decode(""));
            try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                // Forward each output line until the process ends or the run is stopped
                String line = br.readLine();
                do {
                    InstallManager.sendInstallBroadcast(line);
                    // running is checked after each send, so at most one more line is relayed
                    // after the flag is cleared.
                    if (!InstallManager.running)
                        break;
                    else
                        line = br.readLine();
                } while (line != null);
                // Tells a normal end of output apart from a stop requested by clearing running.
                if (InstallManager.running) {
                    InstallManager.sendInstallBroadcast(decode(""));
                    InstallManager.startWorker();
                } else {
                    p.destroy();
                    InstallManager.sendInstallBroadcast(decode(""));
                }
            }
        } catch(final Exception e) {
            InstallManager.sendInstallBroadcast(e.toString());
        }
    }
}
