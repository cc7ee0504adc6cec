/*
 * Builds a new add-on folder from the template tree under ./DefaultResources by walking it
 * recursively and writing each file to a mirrored path in which the template word is swapped for a
 * user keyword. generateAddon first derives three spellings of the keyword into fields and then
 * starts the walk. copyFile reads those fields for every file, so they must be set before any copy
 * begins. Text-like files are rewritten line by line with the spellings substituted, and every
 * other file is copied byte for byte.
 */
package mod.addongen;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AddonGenerator
{

    /**
     * Placeholder words searched for in template paths and contents. String.replace is
     * case-sensitive, so the lowercase and capitalised forms are matched separately.
     */
    private static String CUSTOM_KEYWORD = "custom";
    private static String CUSTOM_KEYWORD_CAPS = "Custom";

    private String keyword;
    /**
     * Spellings derived from the keyword and rebuilt on each generateAddon call; for very_evil
     * they become VeryEvil, veryEvil and Very Evil.
     */
    private String capsKeyword = "";
    private String camelKeyword = "";
    private String capsSpaceKeyword = "";

    private ZipOutputStream zipOutputStream;

    public void generateAddon (String keyword)
    {
        this.keyword = keyword.toLowerCase(Locale.ENGLISH);
        capsKeyword = "";
        camelKeyword = "";
        capsSpaceKeyword = "";

        // Each underscore-separated part gets its first letter capitalised and is appended. For
        // very_evil, both capsKeyword and camelKeyword become VeryEvil here, and capsSpaceKeyword
        // becomes "Very Evil " with a trailing space that is trimmed below. Empty parts, left by
        // leading or doubled underscores, add nothing.
        for (String s : this.keyword.split("_"))
        {
            if (s.isEmpty())
                continue;

            capsKeyword += s.substring(0, 1).toUpperCase(Locale.ENGLISH) + s.substring(1);
            camelKeyword += s.substring(0, 1).toUpperCase(Locale.ENGLISH) + s.substring(1);
            capsSpaceKeyword += s.substring(0, 1).toUpperCase(Locale.ENGLISH) + s.substring(1) + " ";
        }

        // Lowers only the first letter, turning VeryEvil into veryEvil. A keyword made only of
        // underscores leaves it empty.
        if (!camelKeyword.isEmpty())
            camelKeyword = camelKeyword.substring(0, 1).toLowerCase(Locale.ENGLISH) + camelKeyword.substring(1);
        capsSpaceKeyword = capsSpaceKeyword.trim();

        copyFile(new File("./DefaultResources"), keyword);
    }

    private void copyFile (File file, String addonKeyword)
    {
        // Iterate recursively
        if (file.isDirectory())
        {
            for (File currentFile : file.listFiles())
            {
                copyFile(currentFile, addonKeyword);
            }

            return;
        }

        try
        {
            // Mirrors the template path into a sibling folder whose name ends with the caps form
            // and swaps every lowercase placeholder in the path. For very_evil,
            // ./DefaultResources/x/custom.json lands under x as very_evil.json. Parent folders are
            // created next, because Files.write and Files.copy do not create missing directories.
            File dest = new File(file.getPath().replace("DefaultResources", "LuckyBlock" + capsKeyword).replace(CUSTOM_KEYWORD, keyword));
            // Create folder structure
            dest.getParentFile().mkdirs();

            // Only these extensions are treated as text and rewritten; any other file, such as an
            // image, falls through to a raw copy.
            if (file.getPath().endsWith(".txt") || file.getPath().endsWith(".json") || file.getPath().endsWith(".lang") || file.getPath().endsWith(".mcmeta"))
            {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file.getAbsolutePath()), Charset.forName("UTF-8")));

                List<String> output = new ArrayList<String>();

                String line;
                while ((line = reader.readLine()) != null)
                {
                    // Lines in .lang files get display spellings: the lowercase placeholder
                    // becomes the camel form and Custom.name becomes VeryEvil.name. Any remaining
                    // Custom becomes Very Evil. The .name swap must run before the general Custom
                    // swap, or the key would pick up the spaced form. Other text files get the
                    // plain keyword and the caps form.
                    if (file.getPath().endsWith(".lang"))
                        line = line.replace(CUSTOM_KEYWORD, camelKeyword).replace(CUSTOM_KEYWORD_CAPS + ".name", capsKeyword + ".name").replace(CUSTOM_KEYWORD_CAPS, capsSpaceKeyword);
                    else
                        line = line.replace(CUSTOM_KEYWORD, keyword).replace(CUSTOM_KEYWORD_CAPS, capsKeyword);

                    output.add(line);
                }

                // Files.write creates or truncates the destination, and Files.copy below replaces
                // it, so regenerating the same keyword replaces every file. The collected lines are
                // written with the platform line separator.
                Files.write(dest.toPath(), output, Charset.forName("UTF-8"));

                reader.close();
            }
            else
                Files.copy(file.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        catch (Exception e)
        {
            // A failure is printed and the walk moves on to the next file, so one bad file does
            // not stop the rest.
            System.err.println("Add-on Generator: Error creating file: " + file.toString());
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    private void copyZipFile (File file, String addonKeyword)
    {
        // Iterate recursively
        if (file.isDirectory())
        {
            for (File currentFile : file.listFiles())
            {
                copyZipFile(currentFile, addonKeyword);
            }

            return;
        }

        try
        {
            zipOutputStream.putNextEntry(new ZipEntry(file.getPath().substring("./DefaultResources/".length()).replace(CUSTOM_KEYWORD, keyword)));

            if (file.getPath().endsWith(".txt") || file.getPath().endsWith(".json") || file.getPath().endsWith(".lang") || file.getPath().endsWith(".mcmeta"))
            {
                BufferedReader reader = new BufferedReader(new FileReader(file));

                StringBuilder stringBuilder = new StringBuilder();

                String line;
                while ((line = reader.readLine()) != null)
                {
                    if (file.getPath().endsWith(".lang"))
                        line = line.replace(CUSTOM_KEYWORD, camelKeyword).replace(CUSTOM_KEYWORD_CAPS + ".name", capsKeyword + ".name").replace(CUSTOM_KEYWORD_CAPS, capsSpaceKeyword);
                    else
                        line = line.replace(CUSTOM_KEYWORD, keyword).replace(CUSTOM_KEYWORD_CAPS, capsKeyword);

                    stringBuilder.append(line);
                    stringBuilder.append(System.lineSeparator());
                }

                byte[] data = stringBuilder.toString().getBytes();

                zipOutputStream.write(data, 0, data.length);

                zipOutputStream.closeEntry();

                reader.close();
            }
            else
            {
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));

                int bufferSize = 2048;
                byte[] data = new byte[bufferSize];
                int count;

                while ((count = input.read(data, 0, bufferSize)) != -1)
                {
                    zipOutputStream.write(data, 0, count);
                    zipOutputStream.flush();
                }

                input.close();
            }
        }
        catch (Exception e)
        {
            System.err.println("Add-on Generator: Error creating file: " + file.toString());
            e.printStackTrace();
        }
    }

}
