/*
 * Stand-in for the event-log server (it can't be had here): listens on the given port
 * and prints each message it receives, one line each.
 * Run: java stubs/LogServer.java PORT
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class LogServer {
	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		System.out.println("log server listening on " + server.getLocalPort());
		while (true) {
			final Socket client = server.accept();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try (BufferedReader in = new BufferedReader(
							new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8))) {
						String line;
						while ((line = in.readLine()) != null)
							System.out.println(line);
					} catch (Exception e) {
						System.err.println("log server: " + e);
					}
				}
			}).start();
		}
	}
}
