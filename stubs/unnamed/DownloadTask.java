// Stand-in for the download library's task (AgentWeb downloader, com.download.library; not served):
// what one download fetches and where it writes.
package unnamed;

import java.io.File;

public class DownloadTask {
    public String url;
    public File file;
}
