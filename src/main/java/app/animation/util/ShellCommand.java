/*
 * Runs an external command as a child process, collecting its standard output into an optional
 * buffer and reporting success as an exit status of 0. Standard error is read on a separate thread
 * while the calling thread reads stdout to end of stream, then waits for the process to exit.
 * Every exception is printed and turned into false, and the stdout readers are closed whenever
 * they were opened.
 */
package app.animation.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShellCommand {
    public static final ShellCommand INSTANCE = new ShellCommand();

    public final boolean execCommand(@NotNull String command, @Nullable StringBuffer output) {
        Intrinsics.checkNotNullParameter(command, "command");

        Process process = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;

        try {
            // Runtime.exec(String) splits the command on whitespace and starts the program
            // directly, without a shell, so pipes, redirects and quoted arguments are not
            // interpreted.
            process = Runtime.getRuntime().exec(command);
            // Both pipes are drained, so a command that writes much never blocks on a full pipe.
            // Stdout is kept only when output is given, each line with a trailing newline; stderr
            // is dropped.
            final InputStream errorStream = process.getErrorStream();
            // The drain thread ends on its own once stderr reaches end of stream; read errors
            // there are ignored.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (errorStream.read() != -1) {
                        }
                    } catch (IOException ignored) {
                    }
                }
            }).start();
            inputStream = process.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (output != null) {
                    output.append(line).append("\n");
                }
            }
            // waitFor is reached only after stdout hits end of stream; a non-zero exit code
            // returns false even when output was collected.
            int exitValue = process.waitFor();
            return exitValue == 0;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        } finally {
            // A return from the try block still passes through here first, so the readers are
            // closed on success and failure alike.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // Reached only after a caught exception, so any failure to start, read or wait reports
        // false.
        return false;
    }
}
