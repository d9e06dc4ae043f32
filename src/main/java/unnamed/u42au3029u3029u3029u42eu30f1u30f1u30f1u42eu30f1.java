package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The fragment manager BaseDialogFragment is shown through: AndroidX's FragmentManager and its
 * transactions under the names BaseDialogFragment calls them.
 */
public class u42au3029u3029u3029u42eu30f1u30f1u30f1u42eu30f1 {

    private final FragmentManager manager;

    public u42au3029u3029u3029u42eu30f1u30f1u30f1u42eu30f1(FragmentManager manager) {
        this.manager = manager;
    }

    public Transaction ヱ〩ЪЪЪЪЮЪヱヱ() {
        return new Transaction(manager.beginTransaction());
    }

    public Fragment 〩ヱ〩〩ヱ〩Ю(String tag) {
        return manager.findFragmentByTag(tag);
    }

    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        public Transaction 〩ЪЪ〩ЪЮ〩(Fragment fragment, String tag) {
            transaction.add(fragment, tag);
            return this;
        }

        public Transaction 〩ЮЪЮЮЪ〩ヱ(Fragment fragment) {
            transaction.remove(fragment);
            return this;
        }

        public Transaction 〩ЪヱЮ〩ЮЪヱЮヱ(Fragment fragment) {
            transaction.show(fragment);
            return this;
        }

        public Transaction Ю〩ЮЪヱЪ(String name) {
            transaction.addToBackStack(name);
            return this;
        }

        public int 〩〩ЮヱヱヱЪ() {
            return transaction.commit();
        }
    }
}
