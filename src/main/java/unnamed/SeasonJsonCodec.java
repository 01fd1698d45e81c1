package unnamed;

import com.seldetia.data.model.serie.Season;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public abstract class SeasonJsonCodec {

  public static String serializeSeasons(List list) {
    Gson gson = new Gson();
    String json = gson.toJson(list);
    return json;
  }

  /**
   * A JSON array, as written by serializeSeasons, is read as a whole. Otherwise each season is
   * expected to be followed by "__,__". The piece after the last separator is ignored, so other
   * input without a separator yields an empty list.
   */
  public static List deserializeSeasons(String string) {
    String[] strings = string.split("__,__");
    List<Season> seasons = new ArrayList<>();
    Gson gson = new Gson();
    if (string.trim().startsWith("[")) {
      for (Season season : gson.fromJson(string, Season[].class)) {
        seasons.add(season);
      }
      return seasons;
    }
    for (int count = 0; count < strings.length - 1; count++) {
      Season serie = gson.fromJson(strings[count], Season.class);
      seasons.add(serie);
    }
    return seasons;
  }
}
