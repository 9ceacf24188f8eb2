// Stand-in for ML Kit's RemoteModelDownloadManager: there is no model to download here.
package app.translate;

import android.app.DownloadManager;
import android.content.Context;

import core.ModelRegistry;
import download.ModelDownloadHelper;
import download.ModelFileManager;
import app.romaji.RomajiConverter;
import remote.ModelSpec;

public final class ModelDownloader {
    public static final Object LOCK = new Object();

    public final Context context;
    public final ModelFileManager fileManager;
    public final ModelSpec spec;
    public final RomajiConverter logger;
    public final TaskLogger taskLogger;
    public final DownloadManager downloadManager;
    public final ModelDownloadHelper helper;
    public final ModelRegistry registry;

    public ModelDownloader(Context context, ModelFileManager fileManager, ModelSpec spec, RomajiConverter logger, TaskLogger taskLogger, DownloadManager downloadManager, ModelDownloadHelper helper, ModelRegistry registry) {
        this.context = context;
        this.fileManager = fileManager;
        this.spec = spec;
        this.logger = logger;
        this.taskLogger = taskLogger;
        this.downloadManager = downloadManager;
        this.helper = helper;
        this.registry = registry;
    }

    public void update() {
    }
}
