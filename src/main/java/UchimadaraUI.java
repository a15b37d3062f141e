import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class UchimadaraUI implements CommandListener,ItemStateListener{

    static Browser AppMidlet;
    public static String[] Burn;

    Form form;

    ChoiceGroup operatorChoice;
    TextField customField;

    RecordStore recordStore;

    Image[] logos;
    String[] Holder;
    int idx=0,LastIdx=0;

    boolean open() {
        try {
            recordStore = RecordStore.openRecordStore("UchimadaraSave", true);
            return true;
        } catch (RecordStoreException e) {
            return false;
        }
    }
    
    // Record 1 holds the selected index, the following records the custom servers.
    boolean write() {
        try {
            byte[] buffer= new byte[1];
            buffer[0]=(byte)idx;
            for(int i =1;i<=recordStore.getNumRecords();i++){
                if(i==1) recordStore.setRecord(i, buffer, 0, buffer.length);
                else {
                    buffer=Holder[i-2].getBytes();
                    recordStore.setRecord(i, buffer, 0, buffer.length);
                }
            }
            System.out.println(recordStore.getNumRecords());
            for(int i=recordStore.getNumRecords();i<=Holder.length;i++){
                if(i==0) recordStore.addRecord(buffer, 0, buffer.length);
                else{
                    buffer=Holder[i-1].getBytes();
                    System.out.println("Saving:"+Holder[i-1]);
                    recordStore.addRecord(buffer, 0, buffer.length);
                }
            }
            System.out.println(recordStore.getNumRecords());
            return true;
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return false;
        }
    }

    boolean read() {
        try {
           idx=0;
           byte[] size;
           for(int i=1;i<=recordStore.getNumRecords();i++){
                size=recordStore.getRecord(i);
                if(i==1) idx=size[0];
                else{
                try{
                   Holder[i-2]=new String(size);
                   System.out.println("Loading:"+Holder[i-2]);
                } catch(Exception e){}}
            }
            System.out.println(recordStore.getNumRecords());
            return true;
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return false;
        }
    }

    void closeRecord() {
        try {
            if (recordStore != null) {
                recordStore.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    public UchimadaraUI(MIDlet midlet)
    {
        AppMidlet=(Browser)midlet;
        Burn=new String[2];
        Holder=new String[5];
        for(int i=0;i<Holder.length;i++) Holder[i]="http://wap.mtnonline.com/someuser/";
        recordStore=null;
        //Creating Commandz
        Command mOk = new Command("Ok", Command.OK, 1);
        Command mExit = new Command("Exit", Command.EXIT, 2);

        //Creating the main UI
        form = new Form("someone@mail.example");
        
        form.addCommand(mOk);
        form.addCommand(mExit);
        form.setCommandListener(this);
        form.setItemStateListener(this);
        logos=new Image[6];
        String[] name={"../i.png","3.jpg","axis.jpg","isat.jpg","tsel.jpg","xl.jpg"};
        for(int i=0;i<logos.length;i++){
            try{
                logos[i]= Image.createImage("/logo/"+name[i]);
            }catch(Exception e){}
        }
        //Creating the Proxy selection List
        operatorChoice = new ChoiceGroup("Choose Operator:", Choice.POPUP);
        operatorChoice.append("Default<user",logos[0]);
        operatorChoice.append("Globe-SpaceTrick",logos[1]);
        operatorChoice.append("Globe-Twitter",logos[2]);
        operatorChoice.append("Globe-T-Server",logos[3]);
        operatorChoice.append("Smart1",logos[4]);
        operatorChoice.append("Smart2",logos[5]);
        operatorChoice.append("User1",logos[0]);
        operatorChoice.append("User2",logos[0]);
        operatorChoice.append("User3",logos[0]);
        operatorChoice.append("User4",logos[0]);
        operatorChoice.append("User5",logos[0]);


        //Creating the custom proxy field
        customField = new TextField("User Server:", "", 100,TextField.NON_PREDICTIVE);

        //Adding selection list and custom proxy field to the main UI
        form.append(operatorChoice);
        form.append(customField);
        form.append("microedition.http_proxy:"+System.getProperty("microedition.http_proxy"));

        Display.getDisplay(AppMidlet).setCurrent(form);
        if(open()){
            read();
            if(idx>=operatorChoice.size()||idx<0) idx=0;
            operatorChoice.setSelectedIndex(idx, true);
            operatorChoice.notifyStateChanged();
        }
    }

    public void ChangeOperator(int i){
        if (i == 0) {
            Burn[0] = "socket://mini5beta.opera-mini.net:1080";
            Burn[1] = "http://wap.mtnonline.com/someuser:80";
        } else if (i == 1) {
            Burn[0] = "http://unli.m.friendster.com/?type=send ";
            Burn[1] = Burn[0];
        } else if (i == 2) {
            Burn[0] = "http://twitter.globe.com.ph/";
            Burn[1] = Burn[0];
        } else if (i == 3) {
            Burn[0] = "http://t.globe.com.ph/";
            Burn[1] = Burn[0];
        } else if(i==4){
            Burn[0]="http://wap.smart.com.ph/cgi-bin/nph-proxy.cgi/001000A/http/80.239.242.253:80/";
            Burn[1] = Burn[0];
        } else if(i==5){
            Burn[0]="http://playground.mail-bit.com";
            Burn[1]=Burn[0];
        }
        else {
            Burn[0] = customField.getString();
            Holder[i-6]=Burn[0];
            Burn[1] = Burn[0];
        }
        idx=i;
    }
    public void itemStateChanged(Item item) {
        if (item instanceof ChoiceGroup) {
        ChoiceGroup cg = (ChoiceGroup) item;
            int i = cg.getSelectedIndex();
            if(LastIdx>5) Holder[LastIdx-6]=customField.getString();
            if(i>5){
                customField.setConstraints(TextField.ANY);
                customField.setString(Holder[i-6]);
            }else{
                customField.setString("");
                customField.setConstraints(TextField.NON_PREDICTIVE);
            }
            LastIdx=i;
    }
    }
    public void commandAction(Command command, Displayable displayable) {
        String label=command.getLabel();
        if(label=="Ok"&&operatorChoice.size()>0){
            ChangeOperator(operatorChoice.getSelectedIndex());
            write();
            closeRecord();
            operatorChoice.deleteAll();
            form.deleteAll();
            form.append("Sandali lang...\n\nMod ni Alex..\n\nCode name:\n\nSomeuser  <bURn>");
            for(int i=0;i<logos.length;i++) logos[i]=null;
            AppMidlet.Uchimadara();
        }
        else if(label=="Exit"){
            closeRecord();
            AppMidlet.notifyDestroyed();
        }
    }    

}
