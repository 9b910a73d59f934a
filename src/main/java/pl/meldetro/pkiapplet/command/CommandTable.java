package pl.meldetro.pkiapplet.command;

import pl.meldetro.pkiapplet.command2.CryptoCommand;
import pl.meldetro.pkiapplet.command2.GenerateKeyPairCommand;
import pl.meldetro.pkiapplet.command2.ImportCertificateCommand;
import pl.meldetro.pkiapplet.command2.ReadPrivateKeyCommand;
import pl.meldetro.pkiapplet.command2.SlotSelectCommand;
import pl.meldetro.pkiapplet.command2.UnsupportedCommand;

/**
 * The commands by INS byte, and the channel (P2) and status word of the last command run. The
 * codes that smimelib's CommandFactory sends to a card are kept for the same jobs: slot table 0x1F,
 * random data 0x22, write data 0x07, key pair 0x0B, certificate 0x10, sign 0x0D, public key 0x18,
 * last status 0x13, PINs 0x25 and 0x0F, slot state 0x04. Any other INS runs UnsupportedCommand.
 */
public final class CommandTable {

    private static final CommandTable instance = new CommandTable();

    private final BaseCommand[] commands = new BaseCommand[256];
    private final BaseCommand unsupported = new UnsupportedCommand();
    private byte channel;
    private short statusWord;

    private CommandTable() {
        commands[0x04] = new SlotSelectCommand();
        commands[0x07] = new WriteDataCommand();
        commands[0x0B] = new GenerateKeyPairCommand();
        commands[0x0D] = new CryptoCommand();
        commands[0x0F] = new ChangePinCommand();
        commands[0x10] = new ImportCertificateCommand();
        commands[0x13] = new PinVerifyCommand();
        commands[0x18] = new GetPublicKeyCommand();
        commands[0x1F] = new SlotListCommand();
        commands[0x20] = new PingCommand();
        commands[0x21] = new GetStatusCommand();
        commands[0x22] = new ReadCertificateCommand();
        commands[0x23] = new LoginCommand();
        commands[0x25] = new StoreKeyPairCommand();
        commands[0x26] = new ReadPrivateKeyCommand();
    }

    public static CommandTable getInstance() {
        return instance;
    }

    public BaseCommand getCommand(byte ins) {
        BaseCommand command = commands[ins & 0xFF];
        return command != null ? command : unsupported;
    }

    public byte getChannel() {
        return channel;
    }

    public short getStatusWord() {
        return statusWord;
    }

    public void setStatus(byte channel, short statusWord) {
        this.channel = channel;
        this.statusWord = statusWord;
    }
}
