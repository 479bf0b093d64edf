/*
 * Groups files by uploadUin and labels each group with the bottom text of the first item seen for
 * it. Groups sort by label through the inherited NameComparator.
 */
package unnamed;

public class TimeGrouper extends FileGrouper
{
  public long uin = 0L;
  public AppRuntime appRuntime;

  public TimeGrouper(AppRuntime paramAppRuntime, long paramLong)
  {
    this.appRuntime = paramAppRuntime;
    this.uin = paramLong;
  }

  @Override
  public GroupKey keyOf(FileItem paramFileInfo)
  {
    return new GroupKey(paramFileInfo.getBottomText(this.appRuntime, this.uin), paramFileInfo.uploadUin);
  }
}
