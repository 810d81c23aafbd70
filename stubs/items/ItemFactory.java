// Stand-in for a library factory of new lists, used by app.config.AppConfig.
package items;

public interface ItemFactory {
    Object createList();
}
