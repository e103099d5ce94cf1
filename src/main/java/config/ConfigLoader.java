/*
 * Reads key and value pairs from a stream of text lines into the shared values map, skipping blank
 * lines and lines starting with #. A key seen again overwrites its earlier value, and entries from
 * earlier calls to load stay in the map.
 */
package config;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.StringTokenizer;

public final class ConfigLoader
{
   public static ConfigLoader instance;

   public HashMap<String, String> values = new HashMap<>();

   public final void load(InputStream inputStream)
   {
      String line;
	   String key;
      StringTokenizer st;

      try
      {
         BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));

         while ((line = br.readLine()) != null)
         {
            line = line.trim();

            if (line.length() == 0 || line.startsWith("#"))
            {
                continue;
            }
            else
            {
                st = new StringTokenizer(line, " \t");

                // A line with a single token is dropped; with three or more tokens only the second
                // is kept, so "name a b" stores "a" under "name".
                if (st.countTokens() > 1)
                {
                    key = st.nextToken();
                    String value = st.nextToken();
	                 values.put(key, value);
                }
            }
         }
      }
      catch (Throwable $ee$)
      {
          // Any failure, IOException included, is rethrown unchanged and unwrapped, although load
          // declares no checked exception.
          throw sneakyThrow($ee$);
      }
   }

    /**
     * The cast to the inferred type T lets a checked throwable escape without being declared; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
