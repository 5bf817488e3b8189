/*
 * Injects the members of a LoginFragment for LoginFragmentHiltBase.inject().
 */
package app.ui.addchild;

import com.fenralio.parent.ui.addchild.LoginFragment;

public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment fragment);
}
