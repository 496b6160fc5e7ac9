/*
 * Maps each of three file kinds to its file-name suffix, and toString returns that suffix, so ZIP
 * prints as ".zip".
 */
package app.util2;

public enum FileExtension {
	JSON(".json"),
	ZIP(".zip"),
	GZIP(".gz");

	public final String suffix;

	FileExtension(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public final String toString() {
		return this.suffix;
	}
}
