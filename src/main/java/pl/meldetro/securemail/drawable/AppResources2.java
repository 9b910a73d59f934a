package pl.meldetro.securemail.drawable;

/** 
 * Empty resource holder class.
 */
public final class AppResources2
{
}
