/*
 * Helpers for subtitle files kept in a "subtitles" folder under the app's external Downloads
 * directory. extractSubtitle copies one entry from a zip archive there under a timestamped name,
 * logging any failure and returning null. getSubtitlesDir builds the same folder path. The other
 * helpers build display labels, map language codes to names, and check that a file is readable and
 * non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

/**
 * Utility class for subtitle-related operations
 */
public abstract class SubtitleUtils {

  private static final String TAG = "SubtitleDialogUtils";

  /**
   * Extract subtitle file from zip archive
   */
  public static String extractSubtitle(Context context, File zipFile, String fileName, String extension) {
    try {
      File subtitlesDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "subtitles");
      if (!subtitlesDir.exists()) {
        subtitlesDir.mkdirs();
      }

      String extractPath = subtitlesDir.getAbsolutePath();
      // A millisecond timestamp keeps names distinct, e.g. extension "srt" gives
      // "subtitle_12345.srt".
      String subtitleFileName = "subtitle_" + System.currentTimeMillis() + "." + extension;

      ZipFile zipFileHelper = new ZipFile(zipFile);

      FileHeader targetHeader = null;

      // An exact entry name is tried first, and a null or blank name goes straight to the scan.
      if (fileName != null && !fileName.trim().isEmpty()) {
        targetHeader = zipFileHelper.getFileHeader(fileName);
      }

      // The scan follows the archive's header order and takes the first file whose name ends in
      // "." plus the extension, ignoring case, so "Movie.SRT" matches "srt". With a null
      // extension, the first file of any type is taken.
      if (targetHeader == null) {
        @SuppressWarnings("unchecked")
        List<FileHeader> headers = zipFileHelper.getFileHeaders();

        for (FileHeader header : headers) {
          // Null entries and entries where isDirectory() is true are skipped.
          if (header != null && !header.isDirectory()) {
            String headerFileName = header.getFileName();
            if (extension != null) {
              if (headerFileName.toLowerCase().endsWith("." + extension.toLowerCase())) {
                targetHeader = header;
                break;
              }
            } else {
              targetHeader = header;
              break;
            }
          }
        }
      }

      if (targetHeader != null) {
        // The entry is written under the new name in the subtitles folder, not under its path
        // inside the archive.
        zipFileHelper.extractFile(targetHeader, extractPath, subtitleFileName);

        File extractedFile = new File(extractPath, subtitleFileName);
        // A missing or zero-length result counts as failure, just as a missing entry does.
        if (extractedFile.exists() && extractedFile.length() > 0) {
          return extractedFile.getAbsolutePath();
        } else {
          Log.e(TAG, "Extracted file is empty or doesn't exist");
          return null;
        }
      } else {
        Log.e(TAG, "Subtitle file not found in zip: " + fileName);
        return null;
      }

    } catch (ZipException e) {
      // ZipException is caught first only to log a distinct message; every other exception also
      // yields null.
      Log.e(TAG, "Zip extraction error: " + e.getMessage());
      return null;
    } catch (Exception e) {
      Log.e(TAG, "Error extracting subtitle: " + e.getMessage());
      return null;
    }
  }

  /**
   * Build subtitle label from language and flags
   */
  public static String buildSubtitleLabel(String language, boolean isHD, boolean hasSdh) {
    // Null or empty gives "Unknown", with flags ignored.
    if (language == null || language.isEmpty()) {
      return "Unknown";
    }

    StringBuilder label = new StringBuilder(language);

    // SDH wins when both flags are set: "English", true, true gives "English - SDH", and only isHD
    // gives "English - HD".
    if (hasSdh) {
      label.append(" - SDH");
    } else if (isHD) {
      label.append(" - HD");
    }

    return label.toString();
  }

  /**
   * Get language name from code
   */
  public static String getLanguageName(String languageCode) {
    if (languageCode == null || languageCode.isEmpty()) {
      return "Unknown";
    }

    // The map is rebuilt on each call.
    Map<String, String> languageMap = new HashMap<>();
    languageMap.put("en", "English");
    languageMap.put("es", "Spanish");
    languageMap.put("fr", "French");
    languageMap.put("de", "German");
    languageMap.put("it", "Italian");
    languageMap.put("pt", "Portuguese");
    languageMap.put("ru", "Russian");
    languageMap.put("ja", "Japanese");
    languageMap.put("ko", "Korean");
    languageMap.put("zh", "Chinese");
    languageMap.put("ar", "Arabic");
    languageMap.put("hi", "Hindi");
    languageMap.put("nl", "Dutch");
    languageMap.put("sv", "Swedish");
    languageMap.put("no", "Norwegian");
    languageMap.put("da", "Danish");
    languageMap.put("fi", "Finnish");
    languageMap.put("pl", "Polish");
    languageMap.put("cs", "Czech");
    languageMap.put("hu", "Hungarian");
    languageMap.put("ro", "Romanian");
    languageMap.put("tr", "Turkish");
    languageMap.put("el", "Greek");
    languageMap.put("he", "Hebrew");
    languageMap.put("th", "Thai");
    languageMap.put("vi", "Vietnamese");

    // The key is lowercased, so "FR" gives "French". Unknown codes fall back to capitalize, so
    // "xx" gives "Xx" and "ENG" gives "Eng".
    return languageMap.getOrDefault(languageCode.toLowerCase(), capitalize(languageCode));
  }

  /**
   * Capitalize first letter of string
   */
  public static String capitalize(String text) {
    if (text == null || text.isEmpty()) {
      return text;
    }
    // Only the first character is uppercased and the rest lowercased, so "hELLO" gives "Hello".
    return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
  }

  /**
   * Get subtitles directory and create if doesn't exist
   */
  public static String getSubtitlesDir(Context context) {
    // This is the same path that extractSubtitle writes to.
    File subtitlesDir = new File(
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        "subtitles");
    if (!subtitlesDir.exists()) {
      subtitlesDir.mkdirs();
    }
    return subtitlesDir.getAbsolutePath();
  }

  /**
   * Check if file exists, is readable and is not empty
   */
  public static boolean isValidFile(String filePath) {
    if (filePath == null || filePath.isEmpty()) {
      return false;
    }
    File file = new File(filePath);
    // All three checks must pass, so an empty but readable file is rejected.
    return file.exists() && file.canRead() && file.length() > 0;
  }
}
