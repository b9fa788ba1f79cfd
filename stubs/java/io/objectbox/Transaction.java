// Stand-in for ObjectBox 1.x io.objectbox.Transaction: only a handle passed to the generated
// cursors; the in-memory store applies each put at once under the store's lock.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
