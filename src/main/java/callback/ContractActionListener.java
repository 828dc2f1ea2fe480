package callback;

/** An action from a contract menu row: its position, the action code and the contract's name. */
public interface ContractActionListener {

    void onContractAction(int position, int action, String name);
}
