package com.brasator.fontspro.base

/**
 * A font whose tables come from outside the app's own font classes (the asset files or the remote
 * font list): it is just a Font over the DefaultImpl it is given.
 */
class CoolFontResource(defaultImpl: Font.DefaultImpl) : Font(defaultImpl)
