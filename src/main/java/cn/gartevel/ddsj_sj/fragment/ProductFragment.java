/*
 * Builds the product-publishing form. onCreateView inflates the layout and wires the text fields,
 * a photo grid and an address picker, and it prefills phone and contact name from stored
 * preferences. The grid is backed by the datas list of PhotoData slots, and currentIndex, set on
 * each tap, tells onActivityResult and deletePhoto which slot to change. The address picker
 * returns region codes that are kept in provicecode, citycode and countycode. Pressing release
 * reads all fields and checks settlement and address, then ReleaseProduct posts the fields and
 * existing photo files and opens a success screen when the reply code is "0".
 */
package cn.gartevel.ddsj_sj.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.gartevel.ddsj_sj.R;
import cn.gartevel.ddsj_sj.activity.SuccessTipsActivity;
import cn.gartevel.ddsj_sj.adapter.ImageAdatper;
import cn.gartevel.ddsj_sj.address.AddressActivity;
import cn.gartevel.ddsj_sj.comon.AppInfo;
import cn.gartevel.ddsj_sj.entity.Address;
import cn.gartevel.ddsj_sj.ui.base.Application;
import cn.gartevel.ddsj_sj.utils.Api;
import cn.gartevel.ddsj_sj.utils.SharePreferenceUtil;
import cn.gartevel.ddsj_sj.view.DialogAlertView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener{
	private final String TAG = ProductFragment.class.getSimpleName();
	/**
	 * Camera shots are written under this folder on external storage, and takeCamera creates the
	 * folder when it is absent.
	 */
	private final static String ROOTPATH = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/ImageTest";
	/**
	 * Cap on grid entries: updateGredView adds no further empty slot once the list has this many
	 * entries.
	 */
	private static int MAX_PHOTO_COUNT = 5;
	private GridView gridview;
	/**
	 * Starts with a single empty slot, and new empty slots are inserted at index 0, so photos sit
	 * after the empty slot.
	 */
	private List<PhotoData> datas = new ArrayList<PhotoData>();
	private ImageAdatper adapter;
	/**
	 * Index of the slot last tapped. It is -1 until the first tap and is read later by
	 * updateGredView and deletePhoto through the dialog and activity-result callbacks.
	 */
	private int currentIndex = -1;
	/**
	 * Points at get or hasDelete. The dialog maps choice 0 to camera, 1 to album and any other
	 * choice to delete, so the order of both arrays matters.
	 */
	private String[] items = null;
	private String[] get = { "相机", "相册" };
	private String[] hasDelete = { "相机", "相册", "删除" };
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	private final static int CAMERA = 10;
	private final static int ALBUM = 11;
	/**
	 * Absolute path of the file handed to the camera app; onActivityResult deletes it if the
	 * capture is not accepted.
	 */
	private String photoPath;
	private Button btn_release;
	
	//产品信息
	private EditText product_name,product_brand,product_price,product_explain,merchant_explain;//商品名称，商品品牌，商品价格，商品描述，商家描述
	private EditText product_keyword;//商品关键字
	
	//商家信息
	private EditText contact_person,merchant_phone,merchant_address;//联系人，联系电话,商家地址
	private RelativeLayout mAddressSelectLayout;//地址选择
	
	private String productName,productBrand,productPrice,productExplain,merchantExplain;
	private String productKeyword;
	private String contactPerson,merchantPhone,merchantAddress;
	private SharePreferenceUtil mSpUtil;
	private Context mContext;
	/**
	 * Built from datas by getUploadMap at publish time, keyed "ProductImage" plus the slot index.
	 */
	private Map<String, Object> uploadMap; // 上传的文件参数
	private String province_code,city_code,area_code;
	private EditText et_street;
	private ImageView mimg1,mimg2,mimg3,mimg4;
	public static final int PROVICE_REQUEST = 100;
	public static final int CITY_REQUEST = 200;
	public static final int COUNTY_REQUEST = 300;
	/**
	 * Region codes returned by AddressActivity and sent as PROVINCECODE, CITYCODE and AREACODE.
	 * countycode is set to empty when only a province and city come back.
	 */
	private String provicecode,citycode,countycode;
	public static final int RG_REQUEST = 100;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_product, null);
		mContext = getActivity();
		initViews(view);
		return view;
	}
	
	private void initViews(View view){
		// Preferences come from the application singleton and supply the prefilled phone and name
		// as well as the settled flag checked on release.
		mSpUtil = Application.getInstance().getSpUtil();
		gridview = (GridView)view.findViewById(R.id.gridview);
		// datas is a field that outlives the view, so a recreated view starts again from one empty
		// slot.
		datas.clear();
		datas.add(new PhotoData());
		adapter = new ImageAdatper(getActivity(),datas);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		
		btn_release = (Button)view.findViewById(R.id.btn_release);
		btn_release.setOnClickListener(this);
		mAddressSelectLayout = (RelativeLayout)view.findViewById(R.id.select_address);
		mAddressSelectLayout.setOnClickListener(this);
		
		//产品信息
		product_name = (EditText)view.findViewById(R.id.product_name);
		product_brand = (EditText)view.findViewById(R.id.product_brand);
		product_price = (EditText)view.findViewById(R.id.product_price);
		product_explain = (EditText)view.findViewById(R.id.product_explain);
		merchant_explain = (EditText)view.findViewById(R.id.merchant_explain);
		product_keyword = (EditText)view.findViewById(R.id.product_keyword);
		
		//商家信息
		contact_person = (EditText)view.findViewById(R.id.contact_person);
		merchant_phone = (EditText)view.findViewById(R.id.merchant_phone);
		merchant_address = (EditText)view.findViewById(R.id.merchant_address);
		et_street = (EditText)view.findViewById(R.id.et_street);
		merchant_phone.setText(mSpUtil.getUserPhone());
		contact_person.setText(mSpUtil.getTrueName());
		
	}
	
	public void showErrorDialog(String errorStr){
		final DialogAlertView dialog = new DialogAlertView(mContext,R.style.Dialog);
		dialog.setView(R.layout.dialog_error);
		dialog.show();
		// The text and close area are looked up in the dialog window after show(), and tapping the
		// close area cancels the dialog.
		TextView error = (TextView)dialog.getWindow().findViewById(R.id.tv_error);
		LinearLayout cancel = (LinearLayout)dialog.getWindow().findViewById(R.id.ll_cancel);
		error.setText(errorStr);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.select_address:
			startActivityForResult(new Intent(getActivity(), AddressActivity.class), PROVICE_REQUEST);
			break;
		case R.id.btn_release:
			// Values are read at click time into fields that ReleaseProduct then sends; the
			// keyword is the only value not trimmed.
			productName = product_name.getText().toString().trim();
			productBrand = product_brand.getText().toString().trim();
			productPrice = product_price.getText().toString().trim();
			productExplain = product_explain.getText().toString().trim();
			merchantExplain = merchant_explain.getText().toString().trim();
			productKeyword = product_keyword.getText().toString();
			contactPerson = contact_person.getText().toString().trim();
			merchantPhone = merchant_phone.getText().toString().trim();
			merchantAddress = merchant_address.getText().toString().trim();
			// Publishing first needs the settled flag from preferences, then a non-empty address
			// text set by the picker or by onResume.
			if(mSpUtil.getIsSettled()){
				if(!merchantAddress.equals("")){
					ReleaseProduct();
				}else{
					showErrorDialog("请选择地址");
				}
			}else{
				showErrorDialog("暂不能发布产品,请先填写商家认证资料");
			}
			break;
		
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		currentIndex = position;
		showSelectDialog();
	}
	
	void showSelectDialog() {
		// A slot with a blank uri is the add slot, so deletion is offered only for a filled slot.
		if (TextUtils.isEmpty(datas.get(currentIndex).uri)) {
			items = get;
		} else {
			items = hasDelete;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("请选择").setItems(items,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							takeCamera();
						} else if (which == 1) {
							takeAlbum();
						} else {
							deletePhoto();
						}
					}
				});
		builder.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == CAMERA) {
			if (resultCode == Activity.RESULT_OK) {
				updateGredView(photoPath, CAMERA);
			} else {
				// On a cancelled or failed capture, the empty file created by takeCamera is
				// removed so no stray file is left under ROOTPATH.
				new File(photoPath).delete();
			}
		} else if (requestCode == ALBUM) {
			if (resultCode == Activity.RESULT_OK) {
				// The picked content uri is resolved to a file path through the MediaStore DATA
				// column, taking the first column of the first row.
				Uri selectedImage = data.getData();
				System.out.println("======="+selectedImage+"===="+selectedImage.getPath());
				String[] filePathColumns = { MediaStore.Images.Media.DATA };
				Cursor c = getActivity().getContentResolver().query(selectedImage,
						filePathColumns, null, null, null);
				c.moveToFirst();
				updateGredView(c.getString(0), ALBUM);
				c.close();
			}
		}
		
		// Address results are checked after the photo branches in the same call, so each request
		// code reaches only its matching branch.
		switch (requestCode) {
		case PROVICE_REQUEST:
			// Without returned data, the address and codes keep their earlier values.
			if(data!=null){
				// mflag "1" returns a province and city. "2" also returns a county. With "1",
				// countycode is cleared. The choice is also stored in
				// preferences.
				if(data.getStringExtra("mflag").equals("1")){
					String provice = data.getStringExtra("provice");
					provicecode = data.getStringExtra("provicecode");
					String city = data.getStringExtra("city");
					citycode = data.getStringExtra("citycode");
					countycode = "";
					mSpUtil.setProvicAddress(provice);
					mSpUtil.setCityAddress(city);  
					mSpUtil.setProvicCode(provicecode);
					mSpUtil.setCityCode(citycode);  
					System.out.println("=========="+provice+city);
					merchant_address.setText(provice+city);
				}else if(data.getStringExtra("mflag").equals("2")){
					String provice = data.getStringExtra("provice");
					provicecode = data.getStringExtra("provicecode");
					String city = data.getStringExtra("city");
					citycode = data.getStringExtra("citycode");
					String county = data.getStringExtra("county");
					countycode = data.getStringExtra("countycode");
					mSpUtil.setProvicAddress(provice);
					mSpUtil.setCityAddress(city); 
					mSpUtil.setCountyAddress(county);
					mSpUtil.setProvicCode(provicecode);
					mSpUtil.setCityCode(citycode); 
					mSpUtil.setCountyCode(countycode);
					Log.i("111", provice+city+county);
					System.out.println(provice+city+county);
					merchant_address.setText(provice+city+county);
				}
				
			}
			break;

		default:
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * Fills the tapped slot, then, when that was the empty slot, inserts a new empty slot at the
	 * front while there is room. Example: after four photos the list is [empty, p, p, p, p].
	 * Filling index 0 makes five photos, and no slot is added.
	 */
	private void updateGredView(String uri, int tag) {
		// filled is read before the uri is overwritten, so replacing the photo in a filled slot
		// never adds a slot.
		boolean filled = !TextUtils.isEmpty(datas.get(currentIndex).uri);
		datas.get(currentIndex).uri = "file://" + uri;
		datas.get(currentIndex).tag = tag;
		if (!filled && datas.size() < MAX_PHOTO_COUNT) {
			datas.add(0, new PhotoData());
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Creates an empty timestamp-named jpg under ROOTPATH first and passes its uri as
	 * EXTRA_OUTPUT, so the camera writes the image there and photoPath already names it on return.
	 */
	private void takeCamera() {
		boolean hasCamera = getActivity().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
		if (hasCamera) {
			Intent takePictureIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Nothing happens when no installed app handles image capture.
			if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
				File photoFile = null;
				try {
					String timeStamp = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss").format(new Date());
					String imageFileName = "JPEG" + timeStamp;
					File storageDir = new File(ROOTPATH);
					if (!storageDir.exists())
						storageDir.mkdirs();
					photoFile = new File(storageDir, timeStamp + ".jpg");
					photoFile.createNewFile();
					photoPath = photoFile.getAbsolutePath();
				} catch (IOException e) {
					// If the file cannot be created, the camera is not started.
					photoFile = null;
				}
				if (photoFile != null) {
					takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(photoFile));
					startActivityForResult(takePictureIntent, CAMERA);
				}
			}
		} else {
			Toast.makeText(getActivity(), "未检测到相机,该功能无法使用...",
					Toast.LENGTH_SHORT).show();
		}
	}

	private void takeAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, ALBUM);
	}

	private void deletePhoto() {
		PhotoData photo = datas.get(currentIndex);
		// Only camera shots are removed from storage; album picks keep their file and only leave
		// the list.
		if (photo.tag == CAMERA) {
			new File(photo.uri.replace("file://", "")).delete();
		}
		// A fresh add slot is put back at the front when the list has none.
		datas.remove(currentIndex);

		// Example: five photos [p, p, p, p, p], deleting index 2 leaves [p, p, p, p] with a photo
		// at 0, so an empty slot is inserted to give [empty, p, p, p, p]; deleting from [empty, p,
		// p] leaves the existing empty slot alone.
		if (datas.size() == 0 || !TextUtils.isEmpty(datas.get(0).uri)) {
			datas.add(0, new PhotoData());
		}
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// A new Address is created here, so the field is overwritten only when getAddress() of
		// that fresh instance is non-null.
		Address address = new Address();
		if(address.getAddress()!=null){
			merchant_address.setText(address.getAddress()+address.getStreet());
		}
	}
	
	/**
	 * Sends function code 201 with merchant id and key from preferences, the region codes, the
	 * form values and the street text appended to the address. The loading dialog is shown after
	 * the request starts and is closed in both callbacks.
	 */
	private void ReleaseProduct(){
		System.out.println(provicecode+","+citycode+","+countycode);
		AjaxParams params = new AjaxParams();
		params.put("FunCode", "201");
		params.put("MERCHANTID", mSpUtil.getUserId());
		params.put("USERKEY", mSpUtil.getUserPswd());
		params.put("PROVINCECODE", provicecode);
		params.put("CITYCODE", citycode);
		params.put("AREACODE", countycode);
		params.put("MERCHANTNAME", productName);
		params.put("BRAND", productBrand);
		params.put("PRICE", productPrice);
		params.put("PRODUCTINTRODUCTION", productExplain);
		params.put("MERCHANTINTRODUCTION", merchantExplain);
		params.put("MERCHANTADDR", merchantAddress+et_street.getText().toString().trim());
		params.put("MERCHANTPHONE", merchantPhone);
		params.put("CONTACTPERSONNAME", contactPerson);
		params.put("KEYWORD", productKeyword);
		params.put("TYPE", "1");
		// Slots whose path names an existing file are attached; the add slot has a blank path,
		// which fails the exists check.
		uploadMap = getUploadMap(datas);
		if(uploadMap != null) {
			Set<Map.Entry<String, Object>> entrySet = uploadMap.entrySet();
			for (Map.Entry<String, Object> entry : entrySet) {
				File file = new File(((File)entry.getValue()).getAbsolutePath());
				try {
					// A file that cannot be opened is skipped after its stack trace is printed,
					// and the remaining files are still sent.
					params.put(entry.getKey().toString(), file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		
		Api api = new Api(mContext, new AjaxCallBack<Object>() {
			@Override
			public void onSuccess(Object t) {
				AppInfo.closeDialog();
				String json = t.toString();
				try {
					JSONObject jop = new JSONObject(json);
					// Only code "0" counts as success. The product text fields and the upload map
					// are cleared while contact, phone, address and photos stay, and the success
					// screen opens with flag "1"; any other code shows nothing.
					if(jop.getString("code").equals("0")){
						product_name.setText("");
						product_brand.setText("");
						product_price.setText("");
						product_explain.setText("");
						merchant_explain.setText("");
						product_keyword.setText("");
						uploadMap.clear();
						
						Intent intent = new Intent();
						intent.setClass(getActivity(), SuccessTipsActivity.class);
						intent.putExtra("flag", "1");
						startActivity(intent);
					
					}
				} catch (JSONException e) {
					
					// A reply that is not JSON or lacks "code" ends here with a generic error
					// toast.
					e.printStackTrace();
					Toast.makeText(mContext, mContext.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
				}
				super.onSuccess(t);
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				AppInfo.closeDialog();
				Toast.makeText(mContext, "发布商品失败", Toast.LENGTH_SHORT).show();
				super.onFailure(t, errorNo, strMsg);
			}
		});
		api.ReleaseProduct(params);
		AppInfo.showDialog(getActivity(), "");
	}
	

	public class PhotoData {
		public String uri = "";
		int tag;
	}
	/**
	 * Returns null only for a null or empty list. Keys use the slot index, so numbering skips the
	 * add slot: [empty, a, b] gives ProductImage1 and ProductImage2.
	 */
	private Map<String, Object> getUploadMap(List<PhotoData> datas) {
		Map<String, Object> maps = null;
		if (datas != null && datas.size() > 0) {
			maps = new HashMap<String, Object>();
			for (int i = 0; i < datas.size(); i++) {
				File file = new File(datas.get(i).uri.replace("file://", ""));
				if (file.exists()) {
					maps.put("ProductImage" + i, file);
				}
			}
		}
		return maps;
	}
}
