// Stand-in for the host: Forge's Configuration, kept in a plain text file of "category.key=value"
// lines. A value asked for with a default that the file lacks takes the default and is saved.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

import net.minecraft.item.Item;

public class Configuration {
    private final File file;
    private final Properties values = new Properties();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        if (!file.exists())
            return;
        try (Reader reader = new FileReader(file)) {
            values.load(reader);
        } catch (IOException ex) {
            throw new RuntimeException("cannot read " + file, ex);
        }
    }

    public void save() {
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            values.store(writer, "Configuration file");
        } catch (IOException ex) {
            throw new RuntimeException("cannot write " + file, ex);
        }
    }

    /** An item id: the default, unless another item already holds it; then the next free one below. */
    public Property getItem(String category, String key, int defaultId) {
        int id = defaultId;
        while (Item.itemsList[256 + id] != null)
            id--;
        return get(category, key, String.valueOf(id));
    }

    public Property get(String category, String key, String defaultValue) {
        String name = category + "." + key;
        if (values.getProperty(name) == null)
            values.setProperty(name, defaultValue);
        return new Property(values.getProperty(name));
    }
}
