/*
 * Downloads each file of one mod into the app's external Downloads folder, then opens
 * FinalActivity for the same item id. onCreate reads the id from the intent and looks the mod up
 * in the app's JSON list. Only when the mod is found does a background thread fetch its URLs one
 * after another, streaming each to a file named after the URL's last path segment. Progress across
 * all files is folded into one 0–100 value and posted to the bar and label on the UI thread. An
 * IOException stops the remaining files and shows a toast instead of moving on.
 */
package com.game.mcpe.mods.oneblock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadActivity extends AppCompatActivity {

    private static final String LOG_TAG = "DOWNLOAD";
    /**
     * Set by getMap. It stays null when no item in the list has map_id, and then no download
     * starts.
     */
    public Map map;
    public int map_id;
    private ProgressBar progressBar;
    private TextView percent;
    /**
     * Starts at -1 so that the first value reported, even 0, is not skipped as a repeat.
     */
    private int progress = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        this.progressBar = findViewById(R.id.progressBar);
        this.percent = findViewById(R.id.percent);

        map_id = getIntent().getExtras().getInt("item_id");
        getMap();

        if (map != null) {
            new Thread(this::download).start();
        } else {
            Toast.makeText(this, R.string.problem, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Walks every item and keeps the one whose id equals map_id. A JSON error, such as malformed
     * text or a missing key, is only printed, and map keeps whatever it held at that point.
     */
    public void getMap() {
        String mapsJson = Application.getInstance().mods;

        try {
            JSONObject object = new JSONObject(mapsJson);
            JSONArray items = object.getJSONArray("items");

            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);

                int id = item.getInt("id");
                if (map_id == id) {
                    ArrayList<String> urls = new ArrayList<>();
                    JSONArray urlArray = item.getJSONArray("url");
                    for (int j = 0; j < urlArray.length(); j++) {
                        urls.add(urlArray.getString(j));
                    }
                    this.map = new Map(id, item.getString("name"), item.getString("description"), urls,
                            item.getString("image"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Runs off the main thread: every file of the mod, then the install screen
    private void download() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        ArrayList<String> urls = map.getUrl();
        try {
            for (int i = 0; i < urls.size(); i++) {
                String urlStr = urls.get(i);
                // The file name is the text after the last '/', so .../files/sky.mcpack gives
                // sky.mcpack. A URL with no '/' keeps its whole text, and two URLs ending in the
                // same name write to the same file.
                File file = new File(dir, urlStr.substring(urlStr.lastIndexOf('/') + 1));
                downloadFile(urlStr, file, i, urls.size());
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error: " + e);
            runOnUiThread(() -> Toast.makeText(this, R.string.problem, Toast.LENGTH_LONG).show());
            // Returning here skips the install screen, so FinalActivity starts only after every
            // file has downloaded.
            return;
        }
        runOnUiThread(() -> {
            Intent intent = new Intent(DownloadActivity.this, FinalActivity.class);
            intent.putExtra("item_id", map_id);
            startActivity(intent);
            finish();
        });
    }

    private void downloadFile(String urlStr, File file, int index, int count) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(urlStr).openConnection();
        try {
            // A non-200 reply such as 404 becomes an IOException before any file is opened for
            // writing.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + urlStr);
            }
            // getContentLength gives -1 when no length is sent. Progress inside such a file is
            // then skipped, and only the step after the file completes is shown.
            long length = connection.getContentLength();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        // Each file owns an equal 100/count share. For index 1 of 2 files, 500 of
                        // 1000 bytes gives (100 + 50) / 2 = 75.
                        showProgress((int) ((index * 100 + done * 100 / length) / count));
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        // Once the streams close, the file's whole share counts: the last of two files gives (1 +
        // 1) * 100 / 2 = 100.
        showProgress((index + 1) * 100 / count);
    }

    private void showProgress(int value) {
        // Skips repeats, so the UI thread isn't sent a task for every 8 KB buffer when the
        // percentage hasn't moved.
        if (value == progress) {
            return;
        }
        progress = value;
        runOnUiThread(() -> {
            progressBar.setProgress(value);
            percent.setText(value + " %");
        });
    }
}
