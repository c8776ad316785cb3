// Stand-in for the installer framework's Summary: the shared summary page's content.
package oracle.install.commons.base.summary;

import java.util.ArrayList;
import java.util.List;

public class Summary {
    private static final Summary INSTANCE = new Summary();
    private String title;
    private String description;
    private final List<Category> categories = new ArrayList<Category>();

    public static Summary getInstance() {
        return INSTANCE;
    }

    public void clear() {
        title = null;
        description = null;
        categories.clear();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addCategory(Category category) {
        categories.add(category);
    }

    public List<Category> getCategories() {
        return categories;
    }
}
