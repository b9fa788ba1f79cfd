// Stand-in for ezy.boost.update.IUpdateParser (UpdateManager): turns the check reply into an UpdateInfo.
package ezy.boost.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
