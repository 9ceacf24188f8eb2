/*
 * Builds a ModelDownloader for a model spec and wires it to a file manager, model paths, a
 * per-pair event converter and the system DownloadManager. The language pair comes from splitting
 * the spec's name on "_", so "en_ja" gives "en" and "ja".
 */
package app.translate;

import android.app.DownloadManager;
import android.content.Context;

import base.StringPair;
import core.ModelRegistry;
import core.ModelStore;
import download.ModelDownloadHelper;
import download.ModelFileManager;
import app.romaji.RomajiConverter;
import remote.ModelSpec;
import stats.PairInfo;

public final class TranslationTaskFactory {
    public final ModelStore modelStore;
    public final Context context;
    public final LoggingComponents cacheHolder;
    public final ModelDownloadHelper downloader;
    public final ModelRegistry modelRegistry;

    public TranslationTaskFactory(ModelStore modelStore, Context context, LoggingComponents cacheHolder, ModelConfig forCi, ModelDownloadHelper downloader, ModelRegistry modelRegistry) {
        this.modelStore = modelStore;
        this.context = context;
        this.cacheHolder = cacheHolder;
        this.downloader = downloader;
        this.modelRegistry = modelRegistry;
    }

    public final ModelDownloader createTask(ModelSpec languagePluginName) {
        String requestId = languagePluginName.getName();
        // A name without "_" makes parts[1] throw ArrayIndexOutOfBoundsException, and any parts
        // after the second are ignored.
        String[] parts = requestId.split("_");
        StringPair languagePair = new StringPair();
        languagePair.first = parts[0];
        languagePair.second = parts[1];
        RomajiConverter language = new RomajiConverter(this.cacheHolder.eventLogger, this.cacheHolder.reporter, new PairInfo(languagePair), 18);
        // reading these statics forces the classes to initialize before use
        Object downloaderLock = ModelDownloader.LOCK;
        Object fileManagerLock = ModelFileManager.LOCK;
        Object pathsLock = ModelPaths.LOCK;
        ModelDownloadHelper helper = this.downloader;
        // The same download helper is shared by the file manager and the downloader, and the model
        // paths are keyed by the spec's language after LanguageCodes.format.
        return new ModelDownloader(this.context, new ModelFileManager(this.modelStore, languagePluginName, helper, new ModelPaths(this.modelStore, LanguageCodes.format(languagePluginName.language))), languagePluginName, language, new TaskLogger(language), (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE), helper, this.modelRegistry);
    }
}
