/*
 * Concrete QrCodePromptFragmentHiltBase subclass that adds no members of its own.
 */
package com.fenralio.parent.ui.addchild

import app.ui.addchild.QrCodePromptFragmentHiltBase

class QrCodePromptFragment : QrCodePromptFragmentHiltBase()
