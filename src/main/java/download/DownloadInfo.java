package download;

/**
 * One playable link found for a page: its URL, the quality label shown to the user, and the
 * cookie the host set for it (null when none is stored).
 */
public class DownloadInfo {
    public String url;
    public String label;
    public String cookie;
}
