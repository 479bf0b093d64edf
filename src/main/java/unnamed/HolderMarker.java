/*
 * Empty type whose only use here is as the parameter of the public constructors of TextHolder and
 * ToolbarHolder.
 */
package unnamed;

public class HolderMarker
{
}
