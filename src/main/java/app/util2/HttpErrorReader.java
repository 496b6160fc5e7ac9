/*
 * Wraps an HTTP connection to build a readable failure message, and disconnects the connection on
 * close. getErrorMessage returns null for a 2xx status. Otherwise it returns the URL and status
 * code, followed by the error body read line by line.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpErrorReader implements Closeable {
	public final HttpURLConnection connection;

	public HttpErrorReader(HttpURLConnection connection){
		this.connection=connection;
	}

	public final String getErrorMessage(){
		boolean successful = false;
		try {
			// Integer division groups status codes by hundreds, so 204 / 100 gives 2 and counts as
			// success. An IOException here leaves successful false.
			if (connection.getResponseCode() / 100 == 2)
				successful = true;
		} catch (IOException ignored) {}
		if(successful)
			return null;

		try {
			final var builder = new StringBuilder();
			builder.append("Unable to fetch ")
					.append(connection.getURL())
					.append(". Failed with ")
					.append(connection.getResponseCode())
					.append("\n");

			// With no error body, the message ends after the status line.
			if (connection.getErrorStream() == null)
				return builder.toString();
			final var reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
			final var error= new StringBuilder();
			try {
				String string;
				while((string=reader.readLine())!=null){
					error.append(string);
					error.append('\n');
				}
			} finally {
				try {
					reader.close();
				} catch(Exception ignored) {}
			}

			builder.append(error.toString());

			return builder.toString();
		}catch(IOException exception){
			Logger.error("get error failed ",exception);
			// A failure while building the message returns the exception's own message instead of
			// throwing.
			return exception.getMessage();
		}
	}

	@Override
	public final void close() {
		connection.disconnect();
	}
}
