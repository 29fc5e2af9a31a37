/*
 * Wraps Image.createImage for resource paths, turning an IOException into a GameException naming
 * the path and any other exception into a RuntimeException carrying its message.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
    //////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////
    public static Image load( final String fileName )
    {
        try
        {
            return Image.createImage(fileName);
        }
        catch (IOException e)
        {
            throw new GameException("Loader cannot load file: " + fileName);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
    }
}
